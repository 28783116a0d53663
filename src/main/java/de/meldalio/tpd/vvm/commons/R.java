package de.meldalio.tpd.vvm.commons;

public final class R {
}
