package cofh.thermalexpansion.core.network;

/**
 * The values a PacketUpdate carries, made with the number of ints, floats and strings.
 */
public class PacketPayload {

	public int[] intPayload;
	public float[] floatPayload;
	public String[] stringPayload;

	public PacketPayload(int intSize, int floatSize, int stringSize) {

		intPayload = new int[intSize];
		floatPayload = new float[floatSize];
		stringPayload = new String[stringSize];
	}

}
