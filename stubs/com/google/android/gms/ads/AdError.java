// Stand-in for Google Mobile Ads: an error given to a full-screen ad's callback. The stand-in
// never fails, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
