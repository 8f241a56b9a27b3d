/*
 * Backend stand-in (not the real server): the designer, worker and supplier roles.
 */
package backend;

class RoleRoutes {

    static void add(BackendServer s) {
    }
}
