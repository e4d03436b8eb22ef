/*
 * Receives the SocialResult of a social call once it finishes.
 */
package com.libSocial;

public interface SocialResultCallback {
    void onResult(SocialResult result);
}
