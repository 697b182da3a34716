package cofh.thermalexpansion.api;

/**
 * Holds only static constants, so it is never instantiated.
 */
public class TE_API
{
    /**
     * Amount of liquid that represents a bucket.
     */
    public static final int BUCKET_VOLUME = 1000;
}
