// Stand-in for the store's licence client: the callback told the licence server's answer.
package com.android.vending.licensing;

public interface l {
	void a(boolean allowed);
}
