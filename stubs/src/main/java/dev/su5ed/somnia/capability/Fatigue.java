// Stand-in for the Somnia mod's fatigue: from 0, rested, to 100.
package dev.su5ed.somnia.capability;

public class Fatigue {
	private double fatigue;

	public double getFatigue() {
		return fatigue;
	}

	public void setFatigue(double fatigue) {
		this.fatigue = fatigue;
	}
}
