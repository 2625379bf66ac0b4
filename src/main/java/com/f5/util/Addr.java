package com.f5.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 or IPv6 address literal. Any other text is neither; no host name is ever looked up.
 */
public class Addr
{
    private static final String IPV4_BYTE = "(25[0-5]|2[0-4][0-9]|1?[0-9]?[0-9])";
    private static final String IPV4 = IPV4_BYTE + "(\\." + IPV4_BYTE + "){3}";
    /** Hex digits, colons and dots (an embedded IPv4 part), with at least one colon. */
    private static final String IPV6 = "[0-9A-Fa-f.:]*:[0-9A-Fa-f.:]*";

    private InetAddress address = null;

    /**
     * @param text the address literal; text of any other form leaves the address null
     */
    public Addr(String text)
    {
        // Only text of a literal's form reaches getByName, which parses such text without a
        // look-up (a malformed IPv6 literal throws).
        if (text != null && (text.matches(IPV4) || text.matches(IPV6)))
        {
            try
            {
                address = InetAddress.getByName(text);
            }
            catch (UnknownHostException e)
            {
            }
        }
    }

    public boolean isIpv4()
    {
        return address instanceof Inet4Address;
    }

    public boolean isIpv6()
    {
        return address instanceof Inet6Address;
    }

    /**
     * @return the address, or null when the text is no address literal
     */
    public InetAddress getAddress()
    {
        return address;
    }
}
