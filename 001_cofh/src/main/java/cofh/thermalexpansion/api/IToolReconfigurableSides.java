/*
 * Empty marker interface, with no methods; ItemReconfigTool implements it.
 */
package cofh.thermalexpansion.api;

public interface IToolReconfigurableSides
{
}
