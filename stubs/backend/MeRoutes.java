/*
 * Backend stand-in (not the real server): messages, the Me page, profile, verification, settings, web pages, share, update, location.
 */
package backend;

class MeRoutes {

    static void add(BackendServer s) {
    }
}
