/* Stand-in for the UMeng one-tap login SDK, which no public registry serves: no phone number
 * can be verified here, so every token request fails through the listener given. */
package com.umeng.umverify.view;

public class UMAuthUIConfig {
}
