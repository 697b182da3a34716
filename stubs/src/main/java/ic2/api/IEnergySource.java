// Stand-in for ic2.api's energy producer tile. Exact signatures the mods implement.
// The direction given is the source's side toward the receiver.
package ic2.api;

import unnamed.kw;

public interface IEnergySource {

	boolean emitsEnergyTo(kw receiver, Direction direction);

	int getMaxEnergyOutput();
}
