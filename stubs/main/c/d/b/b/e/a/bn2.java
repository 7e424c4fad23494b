// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

/** Request builder; d holds the test device ids. */
public final class bn2 {

    public final Set<String> d = new HashSet<>();
}
