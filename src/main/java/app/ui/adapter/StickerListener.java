/*
 * Callback run when a sticker is tapped. StickerFrameAdapter passes it to each StickerViewHolder
 * it creates.
 */
package app.ui.adapter;

import job.StickerData2;

public interface StickerListener {

    void onStickerClick(StickerData2 data);
}
