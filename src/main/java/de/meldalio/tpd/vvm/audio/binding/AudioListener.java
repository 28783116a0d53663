/*
 * Empty marker type that every listener passed to PlayerControllerSubscribeUtil.subscribe extends.
 */
package de.meldalio.tpd.vvm.audio.binding;

public interface AudioListener {

}
