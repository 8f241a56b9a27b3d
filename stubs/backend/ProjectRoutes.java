/*
 * Backend stand-in (not the real server): owner projects: demands, designer, budget, stages, contracts, reviews.
 */
package backend;

class ProjectRoutes {

    static void add(BackendServer s) {
    }
}
