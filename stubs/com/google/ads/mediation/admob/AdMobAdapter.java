// Stand-in for Google's ads SDK (an ad service): names the network whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
