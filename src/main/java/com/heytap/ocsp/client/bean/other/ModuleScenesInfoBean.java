package com.heytap.ocsp.client.bean.other;

/**
 * A scene found by the OLC module search, with the module it belongs to.
 */
public class ModuleScenesInfoBean {

    private boolean auto;
    private int position;
    private String icon;
    private String typeName;
    private String type;
    private int id;
    private String name;
    private String sceneType;

    public ModuleScenesInfoBean(boolean auto, int position, String icon, String typeName, String type, int id, String name, String sceneType) {
        this.auto = auto;
        this.position = position;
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

    public int getPosition() {
        return position;
    }

    public String getIcon() {
        return icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSceneType() {
        return sceneType;
    }
}
