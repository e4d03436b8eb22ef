/*
 * Login and user-info contract for a social agent; results arrive through a SocialResultCallback.
 */
package com.libSocial;

public abstract class BaseSocialAgent {
    public abstract void login(SocialResultCallback callback);

    public abstract void login(int callbackType, SocialResultCallback callback);

    public abstract void updateUserInfo(SocialResultCallback callback);
}
