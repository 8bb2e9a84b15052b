/*
 * Registers ten routes on the given server, all served by one ShortVideoHandler built over the
 * server's store.
 */
package server.video;

import server.StandInServer;

/**
 * The short-video endpoints of the API server stand-in.
 */
public final class VideoRoutes {

    private VideoRoutes() {
    }

    public static void register(StandInServer server) {
        ShortVideoHandler videos = new ShortVideoHandler(server.getStore());
        server.route("GET", "v1/user/find/home/page/short/video", videos.list());
        server.route("GET", "v1/user/shortVideo/my/list", videos.myList());
        server.route("POST", "v1/user/shortVideo/track", videos.track());
        server.route("POST", "v1/user/shortVideo/watch", videos.watch());
        server.route("DELETE", "v1/user/shortVideo", videos.delete());
        server.route("GET", "v1/user/shortVideo/permission", videos.permission());
        server.route("POST", "v1/user/shortVideo/release", videos.release());
        server.route("GET", "v1/user/follow/friends", videos.followFriends());
        server.route("GET", "v1/user/video/state", videos.state());
        server.route("POST", "v1/user/video/upload", videos.upload());
    }
}
