// Stand-in for the engine base of buildcraft.energy (the part of an engine tile that stores energy,
// burns fuel and moves a piston). Called and overridden members only.
// energy is capped at maxEnergy; extractEnergy hands out at most maxEnergyExtracted at a time.
// update() recomputes the stage (by default from the energy level, in quarters of maxEnergy); the
// engine's tile moves the piston by getPistonSpeed().
package buildcraft.energy;

import unnamed.ady;
import unnamed.kw;

public abstract class Engine {

	public enum EnergyStage {
		Blue, Green, Yellow, Red
	}

	public kw tile;
	public int energy;
	public int maxEnergy;
	public int maxEnergyExtracted;
	public EnergyStage energyStage = EnergyStage.Blue;

	public Engine(kw tile) {
		this.tile = tile;
	}

	public abstract String getTextureFile();

	public abstract int maxEnergyReceived();

	public abstract float getPistonSpeed();

	public abstract int getScaledBurnTime(int i);

	public abstract void burn();

	public void update() {
		computeEnergyStage();
	}

	public void computeEnergyStage() {
		if (energy <= maxEnergy / 4) {
			energyStage = EnergyStage.Blue;
		} else if (energy <= maxEnergy / 2) {
			energyStage = EnergyStage.Green;
		} else if (energy <= maxEnergy * 3 / 4) {
			energyStage = EnergyStage.Yellow;
		} else {
			energyStage = EnergyStage.Red;
		}
	}

	public EnergyStage getEnergyStage() {
		return energyStage;
	}

	public void addEnergy(int addition) {
		energy = Math.min(energy + addition, maxEnergy);
	}

	/** Nothing unless at least min is stored; else up to max, and never more than maxEnergyExtracted. */
	public int extractEnergy(int min, int max, boolean doExtract) {
		if (energy < min) {
			return 0;
		}
		int extracted = Math.min(Math.min(max, maxEnergyExtracted), energy);
		if (doExtract) {
			energy -= extracted;
		}
		return extracted;
	}

	public void readFromNBT(ady nbt) {
		energy = nbt.f("energy");
	}

	public void writeToNBT(ady nbt) {
		nbt.a("energy", energy);
	}
}
