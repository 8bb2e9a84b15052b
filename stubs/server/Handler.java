package server;

/**
 * One endpoint of the API server stand-in: answers a call with the "data" part of the envelope,
 * or throws an {@link ApiException} for an error envelope.
 */
public interface Handler {

    Object handle(Call call) throws ApiException;
}
