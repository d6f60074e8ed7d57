#!/usr/bin/env bash
# Builds the resources: unpacks each androidx aar (its classes into target/classes), compiles its
# res and src/main/res with aapt2, and links them into target/merubible.apk with every R class.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r res
links=() packages=()
for aar in aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "res/$(basename "$dir").zip"
    links+=(-R "res/$(basename "$dir").zip")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir ../src/main/res -o res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets --auto-add-overlay \
  "${links[@]}" -R res/app.zip --java generated-sources/r -o merubible.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
