/*
 * Holds an emoji type code and an indicator index, both set in the constructor and read back
 * through getters; neither value is range-checked.
 */
package com.melvora.mariner.domain.entity.emoji;

/**
 * emoji 带的indicator标识，
 * emoji分不同种类，每种emoji上的indicator也不同
 */

public class EmojiIndicatorInfo {

    private int emojiType;

    private int indicatorIndex;


    public EmojiIndicatorInfo(int emojiType, int indicatorIndex) {
        this.emojiType = emojiType;
        this.indicatorIndex = indicatorIndex;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public int getIndicatorIndex() {
        return indicatorIndex;
    }
}
