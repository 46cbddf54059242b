// Stand-in for Google Mobile Ads: an error given to a load callback. The stand-in's loads never
// fail, so none is made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
