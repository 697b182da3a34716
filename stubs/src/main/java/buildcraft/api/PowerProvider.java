// Stand-in for buildcraft.api's power bookkeeping of one machine. Concrete: a framework may hand
// out this class itself or a subclass. Called members only.
package buildcraft.api;

public class PowerProvider {

	public int latency;
	public int minEnergyReceived;
	public int maxEnergyReceived;
	public int minActivationEnergy;
	public int maxEnergyStored;
	public int energyStored;
	public int powerLoss;
	public int powerLossRegularity;
	public TimeTracker timeTracker = new TimeTracker();

	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {

		this.latency = latency;
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.minActivationEnergy = minActivationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
	}

	/** Records the loss: powerLoss every powerLossRegularity ticks. */
	public void configurePowerPerdition(int powerLoss, int powerLossRegularity) {

		this.powerLoss = powerLoss;
		this.powerLossRegularity = powerLossRegularity;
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
