/*
 * Holds one module scene search result as read-only values. The constructor sets all eight fields
 * at once and the getters only return them, so a changed result means building a new instance.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * 模块场景搜索结果
 */
public class ModuleScenesInfoBean {

    private boolean auto;
    private int index;
    private String icon;
    private String typeName;
    private String type;
    private int id;
    private String name;
    private String sceneType;

    /**
     * Arguments come in field order. Two ints (index and id) and several Strings sit side by side,
     * so swapped arguments still compile.
     */
    public ModuleScenesInfoBean(boolean auto, int index, String icon, String typeName, String type, int id, String name, String sceneType) {
        this.auto = auto;
        this.index = index;
        this.icon = icon;
        this.typeName = typeName;
        this.type = type;
        this.id = id;
        this.name = name;
        this.sceneType = sceneType;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
