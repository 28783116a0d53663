/*
 * Resolves host names with the system resolver and reorders the results so that shorter addresses
 * come first, which places four-byte IPv4 addresses ahead of sixteen-byte IPv6 addresses.
 */
package de.meldalio.tpd.sbp.util;

import com.squareup.okhttp.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortedInetAddressDns implements Dns {

  @Override
  public List lookup(String hostName) throws UnknownHostException {
    List<InetAddress> googleDNSAddress = Dns.SYSTEM.lookup(hostName);
    Collections.sort(googleDNSAddress, new CustomComparator());
    return googleDNSAddress;
  }

  /**
   * Compares only address length, with equal lengths comparing as 0; Collections.sort is stable,
   * so the resolver's order is kept within each address family.
   */
  public class CustomComparator implements Comparator<InetAddress> {
    @Override
    public int compare(InetAddress o1, InetAddress o2) {
      int c = 0;
      byte[] b1 = o1.getAddress();
      byte[] b2 = o2.getAddress();
      if (b1.length < b2.length) {
        c = -1;
      }

      if (b1.length > b2.length) {
        c = 1;
      }

      return c;
    }
  }

}
