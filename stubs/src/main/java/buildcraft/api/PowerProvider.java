// Stand-in for buildcraft.api's power bookkeeping of one machine. Concrete: a framework may hand
// out this class itself or a subclass. Called members only.
package buildcraft.api;

public class PowerProvider {

	public int minEnergyReceived;
	public int maxEnergyReceived;
	public int maxEnergyStored;
	public int energyStored;
	public TimeTracker timeTracker = new TimeTracker();

	/** latency and minActivationEnergy are not kept: nothing reads them. */
	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {

		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.maxEnergyStored = maxStoredEnergy;
	}

	/** The loss: powerLoss every powerLossRegularity ticks (the stand-in loses nothing). */
	public void configurePowerPerdition(int powerLoss, int powerLossRegularity) {
	}

	/** Takes up to max, and nothing unless at least min is stored; doUse false only reports. */
	public int useEnergy(int min, int max, boolean doUse) {

		if (energyStored < min) {
			return 0;
		}
		int used = Math.min(max, energyStored);
		if (doUse) {
			energyStored -= used;
		}
		return used;
	}

	/** Stores the quantity; what passes maxEnergyStored is lost. */
	public void receiveEnergy(int quantity) {

		energyStored = Math.min(energyStored + quantity, maxEnergyStored);
	}
}
