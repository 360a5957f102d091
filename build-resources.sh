#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path (target/classes) and compiles the
# app's resources together with theirs into target/resources.ap_ and the R classes.
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes generated-sources/r
res="" packages=""
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aar/$name"
  [ -f "aar/$name/classes.jar" ] && unzip -q -o "aar/$name/classes.jar" -d classes
  if [ -d "aar/$name/res" ] && [ -n "$(ls "aar/$name/res")" ]; then
    res="$res -S aar/$name/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f --auto-add-overlay -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
  --extra-packages "${packages#:}"
