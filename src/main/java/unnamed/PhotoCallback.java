package unnamed;

/**
 * Hears the photo id and link the server gave an uploaded photo.
 */
public interface PhotoCallback {
    void onUploaded(String imageId, String photoUrl);
}
