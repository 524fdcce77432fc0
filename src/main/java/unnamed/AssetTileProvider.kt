package unnamed

import android.content.res.AssetManager
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.IOException

/**
 * Map tiles shipped in the app's assets (kind 13, the map's overlay): the 256-pixel PNG at
 * tiles/zoom/x/y.png, or no tile where the assets have none.
 */
class AssetTileProvider(val kind: Int, val assets: AssetManager) : TileProvider {
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        return try {
            val data = assets.open("tiles/$zoom/$x/$y.png").use { it.readBytes() }
            Tile(256, 256, data)
        } catch (e: IOException) {
            TileProvider.NO_TILE
        }
    }
}
