// Stand-in for the loader extension's configuration entry: a key and its text value.
package forge;

public class Property {

	public String name;
	public String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
