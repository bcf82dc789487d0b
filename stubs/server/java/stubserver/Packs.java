// Part of the local stand-in server: the sticker catalogue and the weather icon catalogue, with one
// preview image and one zip per pack, built at run time from placeholder PNGs. Catalogue links are
// Dropbox-style share URLs, as the app expects; HostRouting sends those hosts to this server.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Packs {
    static final String SHARE_HOST = "https://www.dropbox.com";

    private final List<String[]> stickers;
    private final List<String[]> iconPacks;
    private final List<String> iconNames = new ArrayList<>();

    Packs(Path dataDir) throws IOException {
        stickers = StubServer.readTable(dataDir.resolve("stickers.tsv"));
        iconPacks = StubServer.readTable(dataDir.resolve("weather_icon_packs.tsv"));
        for (String[] row : StubServer.readTable(dataDir.resolve("weather_icon_names.txt"))) {
            iconNames.add(row[0]);
        }
    }

    /** sticker.json: [{"name","url" (zip),"preview" (png),"number","price"}]. */
    String stickerCatalogue() {
        StringBuilder sb = new StringBuilder("[");
        for (String[] pack : stickers) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"name\":").append(StubServer.quote(pack[0]))
                    .append(",\"url\":").append(StubServer.quote(SHARE_HOST + "/s/stickers/" + pack[0] + ".zip?dl=0"))
                    .append(",\"preview\":").append(StubServer.quote(SHARE_HOST + "/s/stickers/" + pack[0] + "/preview.png?dl=0"))
                    .append(",\"number\":").append(StubServer.quote(pack[1]))
                    .append(",\"price\":").append(StubServer.quote(pack[2]))
                    .append('}');
        }
        return sb.append(']').toString();
    }

    /** style_weather_new.json: [{"name","thumb" (png),"link" (zip),"price"}]. */
    String iconCatalogue() {
        StringBuilder sb = new StringBuilder("[");
        for (String[] pack : iconPacks) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"name\":").append(StubServer.quote(pack[0]))
                    .append(",\"thumb\":").append(StubServer.quote(SHARE_HOST + "/s/icons/" + pack[0] + "/thumb.png?dl=0"))
                    .append(",\"link\":").append(StubServer.quote(SHARE_HOST + "/s/icons/" + pack[0] + ".zip?dl=0"))
                    .append(",\"price\":").append(Integer.parseInt(pack[1]))
                    .append('}');
        }
        return sb.append(']').toString();
    }

    private static String[] find(List<String[]> table, String name) {
        for (String[] row : table) {
            if (row[0].equals(name)) {
                return row;
            }
        }
        return null;
    }

    /** The pack's preview, or null for an unknown pack. */
    byte[] stickerPreview(String name) {
        return find(stickers, name) == null ? null : Png.disc(256, Png.colourFor(name));
    }

    /** The pack zip: <name>/1.png .. <name>/<number>.png; null for an unknown pack. */
    byte[] stickerZip(String name) throws IOException {
        String[] pack = find(stickers, name);
        if (pack == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            int count = Integer.parseInt(pack[1]);
            for (int i = 1; i <= count; i++) {
                zip.putNextEntry(new ZipEntry(name + "/" + i + ".png"));
                zip.write(Png.disc(256, Png.colourFor(name + i)));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    byte[] iconThumb(String name) {
        return find(iconPacks, name) == null ? null : Png.disc(128, Png.colourFor(name));
    }

    /** The icon pack zip: every icon name as <icon>.png at the root; null for an unknown pack. */
    byte[] iconZip(String name) throws IOException {
        if (find(iconPacks, name) == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String icon : iconNames) {
                zip.putNextEntry(new ZipEntry(icon + ".png"));
                zip.write(Png.disc(128, Png.colourFor(name + icon)));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
