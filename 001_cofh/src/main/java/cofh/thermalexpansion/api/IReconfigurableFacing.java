/*
 * Contract for blocks whose facing can be rotated; each rotate call returns a boolean result.
 */
package cofh.thermalexpansion.api;

public interface IReconfigurableFacing
{
    boolean rotateBlock();

    boolean rotateClockwise();

    boolean rotateCounterClockwise();

    boolean rotateThreeAxis();
}
