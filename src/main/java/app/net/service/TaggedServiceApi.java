package app.net.service;

/**
 * AuthApi as ApiFactory builds it: on the tagged client, which carries no login token, since these
 * calls (captcha, login, password, invite code, unregister) come before or without one.
 */
public interface TaggedServiceApi extends AuthApi {
}
