package com.example.chainmining.mining;

import net.minecraft.util.text.TranslationTextComponent;

/**
 * 採掘モードを定義する列挙型
 */
public enum MiningMode {
    /**
     * Constants are sent over the network by ordinal, so reordering or inserting them changes what
     * MiningModePacket decodes.
     */
    // モード定義
    MODE_3X3("mode.chainmining.3x3", 1), // 3x3範囲採掘モード
    MODE_STAIRCASE_DOWN("mode.chainmining.staircase_down", 0), // 階段下りモード
    MODE_STAIRCASE_UP("mode.chainmining.staircase_up", 0); // 階段登りモード

    private final String translationKey;
    private final int radius;

    /**
     * コンストラクタ
     *
     * @param translationKey モードの表示名に使用する翻訳キー
     * @param radius 採掘範囲の半径（3x3の場合は1）
     */
    MiningMode(String translationKey, int radius) {
        this.translationKey = translationKey;
        this.radius = radius;
    }

    /**
     * 翻訳キーを取得
     *
     * @return 翻訳キー
     */
    public String getTranslationKey() {
        return translationKey;
    }

    /**
     * 表示名を取得
     *
     * @return 表示名のコンポーネント
     */
    public TranslationTextComponent getDisplayName() {
        return new TranslationTextComponent(translationKey);
    }

    /**
     * 採掘範囲の半径を取得
     *
     * @return 半径
     */
    public int getRadius() {
        return radius;
    }

    /**
     * 次のモードを取得（循環）
     *
     * @return 次の採掘モード
     */
    public MiningMode next() {
        MiningMode[] values = values();
        // Wraps around: after MODE_STAIRCASE_UP (ordinal 2) comes (2 + 1) % 3 = 0, MODE_3X3, so
        // declaration order fixes the cycle.
        return values[(this.ordinal() + 1) % values.length];
    }
}
