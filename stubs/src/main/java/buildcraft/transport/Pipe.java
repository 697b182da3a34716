// Stand-in for a pipe of buildcraft.transport: the part that says what the pipe carries (its transport).
package buildcraft.transport;

public class Pipe {

	public final PipeTransport transport;

	public Pipe(PipeTransport transport) {
		this.transport = transport;
	}
}
