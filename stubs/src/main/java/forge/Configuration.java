// Stand-in for the loader extension's configuration file. The file holds categories of key=value lines:
//   # comment
//   item {
//      mineralItem.id=28000
//   }
// load() reads the file if it exists; a getOrCreate call returns the stored key or adds it with its default
// (a block id key takes its default when no block or item holds that id, else the next free id above it);
// save() writes every category back, keys sorted.
package forge;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import unnamed.pb;
import unnamed.yr;

public class Configuration {

	public static final String CATEGORY_GENERAL = "general";
	public static final String CATEGORY_BLOCK = "block";
	public static final String CATEGORY_ITEM = "item";

	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists()) {
			return;
		}
		try {
			Map<String, Property> category = null;
			for (String line : Files.readAllLines(file.toPath())) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.endsWith("{")) {
					category = category(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.indexOf('=') > 0) {
					String key = line.substring(0, line.indexOf('=')).trim();
					category.put(key, new Property(key, line.substring(line.indexOf('=') + 1).trim()));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + file, e);
		}
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				out.println();
				out.println(c.getKey() + " {");
				for (Property p : c.getValue().values()) {
					out.println("   " + p.name + "=" + p.value);
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
	}

	public Property getOrCreateProperty(String key, String category, String defaultValue) {
		return category(category).computeIfAbsent(key, k -> new Property(k, defaultValue));
	}

	public Property getOrCreateIntProperty(String key, String category, int defaultValue) {
		return getOrCreateProperty(key, category, Integer.toString(defaultValue));
	}

	public Property getOrCreateBlockIdProperty(String key, int defaultId) {
		Property p = category(CATEGORY_BLOCK).get(key);
		if (p != null) {
			return p;
		}
		int id = defaultId;
		while (pb.m[id] != null || yr.e[id] != null) {
			id++;
		}
		return getOrCreateIntProperty(key, CATEGORY_BLOCK, id);
	}

	private Map<String, Property> category(String name) {
		return categories.computeIfAbsent(name, n -> new TreeMap<>());
	}
}
