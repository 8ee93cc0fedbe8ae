// Stand-in for the Millennial Media ad SDK: an ad handed to a RequestListener.
package com.millennialmedia.android;

public interface MMAd {
}
