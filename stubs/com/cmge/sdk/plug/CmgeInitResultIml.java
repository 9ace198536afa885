// Stand-in for the customer-service SDK's init result callback.
package com.cmge.sdk.plug;

public interface CmgeInitResultIml {
	void initResult(int resultCode, int detailCode);
}
