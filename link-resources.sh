#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AAR libraries' classes on the class path, links the
# app's resources with theirs through Debian's aapt2 into target/app.apk and R, and tells
# Robolectric where both are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/res $t/generated-sources/r
mkdir -p $t/aar-x $t/res $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
links=() packages=()
for dir in aar test-aar; do
  out=$t/classes; [ $dir = test-aar ] && out=$t/test-classes
  for aar in $t/$dir/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x=$t/aar-x/$name
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d $out
    done
    pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # support-compat's R comes from androidx.core's resources, which hold the same names.
    [ "$pkg" = android.support.compat ] || { [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && {
      aapt2 compile --dir "$x/res" -o $t/res/$name.zip; links+=(-R $t/res/$name.zip); }; }
    [ $dir = aar ] && packages+=("$pkg")
  done
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -o $t/app.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${links[@]}" -R $t/res/app.zip \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=com.lorrerex.iluncher.iosluncher.luncher
EOF
