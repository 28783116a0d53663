package de.meldalio.tpd.vvm.commons.gates;

/**
 * True while all inputs are true. Observers hear each change of that result.
 */
public class AndGate extends SettableInput {

	private final SettableInput[] inputs;

	public AndGate(SettableInput... inputs) {
		this.inputs = inputs;
		ChangeObserver inputObserver = new ChangeObserver() {
			@Override
			public void onChanged(boolean value) {
				update();
			}
		};
		for (SettableInput input : inputs) {
			input.addObserver(inputObserver);
		}
		// Makes the value match the inputs from the start. With no inputs it is true.
		update();
	}

	private void update() {
		boolean all = true;
		for (SettableInput input : inputs) {
			// Reads every input, not only the one that changed.
			all &= input.getValue();
		}
		setValue(all);
	}
}
