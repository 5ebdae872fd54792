#!/bin/bash
# Builds the app with Capacitor from npm and AARs from Maven, links resources by aapt, tests under Robolectric.
set -e
mkdir -p target/gen && cd target
npm pack -s @capacitor/android@3.9.0 | xargs tar xzf
C=package/capacitor/src/main
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar org.apache.cordova framework 10.1.1 aar org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar)" > pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id name=/<item type="id" name=/' lib/*/res/values/values.xml
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -I lib/android-all-*.jar -S ../src/main/res -S $C/res $(printf -- '-S %s ' lib/*/res) --auto-add-overlay -A ../src/main/assets -A $C/assets -F res.apk --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' lib/*/AndroidManifest.xml | cut -c10- | paste -sd:)
CP=classes:$(ls lib/*.jar lib/*/classes.jar | paste -sd:)
javac -d classes -cp $CP $(find ../src $C/java gen -name '*.java')
mkdir -p classes/com/android/tools
echo android_resource_apk=res.apk > classes/com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.brideno.app.MainActivityTest
