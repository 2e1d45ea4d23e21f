/*
 * An abstract item gives a top padding resource and takes a boolean switch through update.
 */
package config

/**
 * 分类偏好的内边距配置：每个主题给出顶部内边距的尺寸资源，并接收“全部需要内边距”的开关
 */
abstract class ConfigItem {

    /**
     * A dimen resource id, not a pixel size.
     */
    abstract fun getCategoryPaddingTop(): Int

    abstract fun update(value: Boolean)
}
