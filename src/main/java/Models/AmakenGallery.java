/*
 * Pairs one picture string with its own gallery ID and an AmakenID, plus a LastModify value, in a
 * plain holder with accessors and no checks.
 */
package Models;

public class AmakenGallery {
    int AmakenGalleryID,AmakenID;
    String Pic;
    double LastModify;

    public AmakenGallery()
    {

    }

    /**
     * AmakenID is stored as given, and nothing here checks it against any Amaken. The empty
     * constructor leaves both IDs at 0 and Pic null.
     */
    public AmakenGallery(int AmakenGalleryID, int AmakenID, String Pic, double LastModify)
    {
        this.AmakenGalleryID = AmakenGalleryID;
        this.AmakenID = AmakenID;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getAmakenGalleryID() {
        return AmakenGalleryID;
    }
    public void setAmakenGalleryID(int AmakenGalleryID) {
        this.AmakenGalleryID = AmakenGalleryID;
    }

    public int getAmakenID() {
        return AmakenID;
    }
    public void setAmakenID(int AmakenID) {
        this.AmakenID = AmakenID;
    }

    public String getPic() {
        return Pic;
    }
    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public double getLastModify() {
        return LastModify;
    }
    public void setLastModify(double LastModify) {
        this.LastModify = LastModify;
    }
}
