#!/bin/sh
# Unpacks the billing library's classes, makes and compiles R, then runs mvn "$@".
set -e
mvn -q dependency:copy -Dartifact=com.anjlab.android.iab.v3:library:1.0.44:aar -DoutputDirectory=target/aar
unzip -oq target/aar/library-1.0.44.aar classes.jar -d target/aar
mkdir -p target/gen
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk
javac -d target/classes target/gen/app/fenvinor/mojafaktura/R.java
mvn "$@"
