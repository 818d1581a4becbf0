<?xml version="1.0" encoding="UTF-8"?>
<!-- GalviFen help set, opened by Help > Tutorial (GalviFenMainView.showHelp) -->
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<helpset version="2.0">
    <title>GalviFen Help</title>
    <maps>
        <homeID>main</homeID>
        <mapref location="master.jhm"/>
    </maps>
    <view>
        <name>TOC</name>
        <label>Contents</label>
        <type>javax.help.TOCView</type>
        <data>masterTOC.xml</data>
    </view>
</helpset>
