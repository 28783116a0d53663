/*
 * Map capped at 50 entries; with LinkedHashMap's default insertion order, each put beyond that
 * drops the earliest-inserted entry.
 */
package de.meldalio.tpd.vvm.commons.format;

import java.util.LinkedHashMap;
import java.util.Map;

final class RelativeDateFormatter$RelativeDateCache extends LinkedHashMap<Long, String> {
	private static final int MAX_SIZE = 50;

	@Override
	protected boolean removeEldestEntry(Map.Entry<Long, String> eldest) {
		return size() > MAX_SIZE;
	}
}
