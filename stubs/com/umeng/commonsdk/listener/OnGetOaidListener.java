/* Stand-in for the UMeng SDK (analytics, common), which no public registry serves: it records
 * what it is told in memory and has no OAID to give. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
