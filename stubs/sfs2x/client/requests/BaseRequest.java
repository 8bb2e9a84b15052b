package sfs2x.client.requests;

/**
 * Stand-in for the SmartFox client's BaseRequest: something sent over the IM connection.
 */
public abstract class BaseRequest {
}
