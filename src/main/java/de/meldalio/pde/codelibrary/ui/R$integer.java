/*
 * Holds the ID of one integer resource. The field's number is that ID, and the integer itself
 * comes from a lookup such as Resources.getInteger.
 */
package de.meldalio.pde.codelibrary.ui;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131558400;

    public R$integer() {
    }
}
