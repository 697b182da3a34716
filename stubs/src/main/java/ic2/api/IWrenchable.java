// Stand-in for ic2.api's wrenchable marker; the mods only test for it (Utils.isHoldingWrench).
package ic2.api;

public interface IWrenchable {
}
