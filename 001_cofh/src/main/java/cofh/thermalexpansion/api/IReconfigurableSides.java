/*
 * Contract for per-side settings that can be stepped up or down; GuiReconfigTool plays a click
 * only when these return true.
 */
package cofh.thermalexpansion.api;

public interface IReconfigurableSides
{
    boolean decrSide(int side);

    int getNumSides();

    boolean incrSide(int side);
}
